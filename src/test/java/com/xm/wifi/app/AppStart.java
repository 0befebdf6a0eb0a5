package com.xm.wifi.app;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import localbackend.LocalBackend;

/**
 * The start command (README): starts the local backend (the base-URL setting points at it), boots the Application,
 * seeds the scene-ad service (its class name is hidden, see Screens), launches the launcher Intent (or the activity named
 * by -Dstart=<class>, with -Dextras=k=v,...), runs the main looper, prints the texts of the screen it
 * reaches and writes its PNG to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        LocalBackend.use();
        Screens.seedSceneAdService();
        Activity activity = Screens.launch(Screens.intentFor(System.getProperty("start"), System.getProperty("extras")));
        System.out.println("== screen: " + activity.getClass().getName());
        for (String text : Screens.texts(activity)) {
            System.out.println(text);
        }
        File png = Screens.png(activity, new File("target/screens/" + activity.getClass().getSimpleName() + ".png"));
        System.out.println("== picture: " + png.getAbsolutePath());
    }
}
