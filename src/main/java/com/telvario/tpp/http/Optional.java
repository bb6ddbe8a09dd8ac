package com.telvario.tpp.http;

/**
 * A value that may be null (the data of an answer that need not carry any).
 */
public class Optional<T> {

    private final T value;

    public Optional(T value) {
        // The value may be null. The wrapper lets an answer without data pass through RxJava,
        // which rejects null items.
        this.value = value;
    }
}
