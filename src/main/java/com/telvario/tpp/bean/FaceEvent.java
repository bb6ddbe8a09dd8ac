package com.telvario.tpp.bean;

/**
 * A face photo was taken; filePath is the saved picture.
 */
public class FaceEvent {

    public String filePath;

    /**
     * The path is kept as given. Nothing here checks that the file exists.
     */
    public FaceEvent(String filePath) {
        this.filePath = filePath;
    }
}
