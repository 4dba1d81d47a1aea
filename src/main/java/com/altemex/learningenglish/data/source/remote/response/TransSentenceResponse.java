/*
 * Empty response type that declares no fields, constructors or methods.
 */
package com.altemex.learningenglish.data.source.remote.response;

public class TransSentenceResponse {
}
