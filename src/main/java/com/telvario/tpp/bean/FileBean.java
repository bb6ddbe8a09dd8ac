package com.telvario.tpp.bean;

/**
 * One row of the file list: name, size, time and type (the extension).
 */
public class FileBean {
    /**
     * Size and time are kept as strings. Nothing here parses or formats them.
     */
    private String fileName;
    private String fileSize;
    private String fileTime;
    private String fileType;

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFileTime() {
        return fileTime;
    }

    public String getFileType() {
        return fileType;
    }
}
