package a.l.b.e;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

/**
 * Stand-in for the image viewer library's image loader interface (obfuscated name a.l.b.e.e_2):
 * the app hands the viewer a loader that fetches the picture's file and loads it into a view.
 */
public interface e_2 {
    File getImageFile(Context context, Object model);

    void loadImage(int position, Object model, ImageView imageView);
}
