package com.wordpress.valvabex.freeappsgames;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

// The app's start under Robolectric, its host here (mvn test -Dtest=Start): prints what the screen
// shows and saves a picture of it as target/screen.png. Its name keeps it out of the plain test run.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        for (int id : new int[] {R.id.offerListBtn, R.id.feelingLuckyBtn, R.id.bumperOfferBtn}) {
            System.out.println(((Button) activity.findViewById(id)).getText());
        }
        View screen = activity.getWindow().getDecorView();
        // The size comes from the layout done by setup(). The NATIVE graphics mode on the class
        // makes draw() render real pixels, so the picture is not empty.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory. The target folder must already exist, or
        // opening the file throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
