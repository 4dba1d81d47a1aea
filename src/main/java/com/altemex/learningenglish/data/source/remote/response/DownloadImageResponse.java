package com.altemex.learningenglish.data.source.remote.response;

/**
 * The data of the image routing reply; nothing of it is read.
 */
public class DownloadImageResponse {
}
