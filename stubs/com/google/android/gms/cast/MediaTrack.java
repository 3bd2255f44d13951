// Stand-in for the Cast SDK's MediaTrack (com.google.android.gms.cast): a text, audio or video
// track of the media sent to a cast device.
package com.google.android.gms.cast;

public final class MediaTrack {
    public static final int TYPE_TEXT = 1;
    public static final int SUBTYPE_CAPTIONS = 2;

    private final long id;
    private final int type;
    private final String name;
    private final int subtype;
    private final String contentId;

    private MediaTrack(long id, int type, String name, int subtype, String contentId) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.subtype = subtype;
        this.contentId = contentId;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getSubtype() {
        return subtype;
    }

    public String getContentId() {
        return contentId;
    }

    public static final class Builder {
        private final long id;
        private final int type;
        private String name;
        private int subtype;
        private String contentId;

        /**
         * Accepts any track type; the SDK's Builder throws IllegalArgumentException for a type
         * outside its TYPE_ constants.
         */
        public Builder(long trackId, int trackType) {
            this.id = trackId;
            this.type = trackType;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setSubtype(int subtype) {
            this.subtype = subtype;
            return this;
        }

        public Builder setContentId(String contentId) {
            this.contentId = contentId;
            return this;
        }

        public MediaTrack build() {
            return new MediaTrack(id, type, name, subtype, contentId);
        }
    }
}
