package app.aerial.guard

/**
 * The HDMI-CEC home source: the id of the HDMI port's input and the CEC logical address (1 to 14)
 * of the device on it.
 */
class CecSource(@JvmField val inputId: String, @JvmField val logicalAddress: Int)
