package com.taltevo.camera;

/**
 * Stand-in for the front camera (a device this host has not): every shot succeeds and gives the
 * uri of a stored photo.
 */
public class FaceCamera {

    public static String shoot() {
        return "file:///face.jpg";
    }
}
