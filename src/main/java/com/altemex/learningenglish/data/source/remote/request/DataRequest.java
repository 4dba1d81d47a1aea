package com.altemex.learningenglish.data.source.remote.request;

/**
 * The body of a gateway post for a request of type T; nothing sets its content.
 */
public class DataRequest<T> {
}
