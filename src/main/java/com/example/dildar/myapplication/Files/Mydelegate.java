/*
 * The Object that inBackground returns reaches onFinish unchanged, so both methods must agree on
 * its type.
 */
package com.example.dildar.myapplication.Files;

/**
 * Work handed to DoBackground: inBackground runs off the main thread, onFinish gets its result on
 * the main thread.
 */
public interface Mydelegate {
    Object inBackground();

    void onFinish(Object obj);
}
