package cn.org.bjca.signet.helper.bean;

/**
 * Stand-in for the SDK's ID-card OCR settings (JSON): how many shots a user may take.
 */
public class OcrConfig {
    private int times;

    public int getTimes() {
        return times;
    }
}
