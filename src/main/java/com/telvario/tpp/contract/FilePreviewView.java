package com.telvario.tpp.contract;

/**
 * The screens that show documents.
 */
public interface FilePreviewView {
}
