package app.core

/** The home menu's choices, in the order the menu handles them (ViewStateLambda kind 0). */
enum class MenuChoice { Inputs, Open, Info, About, Slideshow, Help }
