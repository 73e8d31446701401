package app.gallery

import androidx.compose.ui.graphics.ImageBitmap

/** One entry of the list the ambient screen picks its image from: [info] carries the decoded image. */
class GalleryItem(@JvmField val info: Info) {

    /** What is known of the entry; [bitmap] is null while it is not decoded. */
    class Info(@JvmField val bitmap: ImageBitmap?)
}
