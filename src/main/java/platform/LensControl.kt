package platform

import app.aerial.AerialSupport

/**
 * Whether the DLP light engine is in a lens display mode other than 0, in which its brightness
 * cannot be written; null where the device has no DLP manager.
 */
fun advanceMouseControl(): Boolean? = AerialSupport.readLensDispMode()?.let { it != 0 }
