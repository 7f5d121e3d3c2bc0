// Stand-in for TakePhoto 4.x (org.devio.takephoto.compress.CompressConfig): the compression limits a pick asks for.
package org.devio.takephoto.compress;

/**
 * No getters; unset limits stay zero, unlike the library's defaults.
 */
public class CompressConfig {
    private int maxSize;
    private int maxPixel;

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
