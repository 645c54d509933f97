/*
 * A per-row view cache that GroupChatImageAdapter stores as each row's tag.
 */
package com.lanravo.beauty;

import android.widget.ProgressBar;

import com.lanravo.widget.GroupChatPhotoImageView;

final class ImageViewHolder {
        GroupChatPhotoImageView image;
        ProgressBar progressBar;
}
