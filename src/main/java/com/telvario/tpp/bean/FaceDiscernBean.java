package com.telvario.tpp.bean;

/**
 * Face-compare result: how alike the two faces are, from 0 to 100.
 */
public class FaceDiscernBean {

    /**
     * A score missing from the answer stays 0, the lowest similarity.
     */
    public float score;
}
