package com.altemex.learningenglish.data.source.remote.request;

/**
 * The image upload request; nothing sets its content.
 */
public class UploadImageRequest {
}
