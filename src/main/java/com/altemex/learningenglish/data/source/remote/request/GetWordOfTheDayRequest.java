/*
 * Empty request type that holds no data and has only a no-argument constructor.
 */
package com.altemex.learningenglish.data.source.remote.request;

public class GetWordOfTheDayRequest {
    public GetWordOfTheDayRequest() {
    }
}
