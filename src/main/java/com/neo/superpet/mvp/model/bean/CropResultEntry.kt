package com.neo.superpet.mvp.model.bean

import android.net.Uri

/**
 * Result of a crop (see CropEntry for the request): where the cropped image was written and its
 * file name.
 */
data class CropResultEntry(val uri: Uri, val fileName: String)
