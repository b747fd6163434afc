/*
 * Stand-in for Matisse (com.zhihu.matisse), the media picker, written for this project: the library
 * is not served by the registries. Only the members the project calls are here. Instead of its own
 * gallery screen it starts the system picker (ACTION_GET_CONTENT), and obtainResult reads the Uris
 * the system picker returned.
 */
package com.zhihu.matisse;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    final Fragment fragment;

    private Matisse(Fragment fragment) {
        this.fragment = fragment;
    }

    /** Starts the picker from this fragment; the result comes to its onActivityResult. */
    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment);
    }

    /**
     * The kinds of media to offer. mediaTypeExclusive (pick images or videos, not both) is the
     * system picker's concern here.
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        // mediaTypeExclusive is ignored. In Matisse, true keeps one selection from mixing images
        // and videos.
        return new SelectionCreator(this, mimeTypes);
    }

    /** The Uris picked, in order: several come as clip data, a single one as the intent's data. */
    public static List<Uri> obtainResult(Intent data) {
        // Matisse reads the selection from its own result extra rather than from the intent's clip
        // data or data.
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }
}
