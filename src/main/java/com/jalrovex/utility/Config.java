/*
 * Holds a YouTube API key as a static constant, and the private constructor prevents instances.
 */
package com.jalrovex.utility;

public final class Config {

    private Config() {
    }

    public static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";

}
