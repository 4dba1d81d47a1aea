package com.altemex.learningenglish.data.source.remote.request;

/**
 * The image routing request; nothing sets its content.
 */
public class DownloadImageRequest {
}
