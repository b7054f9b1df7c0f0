/*
 * Value object that pairs a captured image file with its metadata file, with helpers to copy,
 * move, rename or delete both together. The size is read from the image once, when the object is
 * built, so later changes to the file on disk are not reflected. Copies stream bytes through Okio,
 * and moves are a copy followed by deleting the source. Every copy or move returns a new Media
 * over the destination files rather than changing this one.
 */
package com.lanmezo.universal.media;

import java.io.File;
import java.io.IOException;

import net.midanex.sdk.util.Utils;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public final class Media {

    private final File image;
    private final File metadata;
    private final long lengthInBytes;

    /**
     * File.length() returns 0 when the file does not exist, so lengthInBytes is 0 for a missing
     * image.
     */
    public Media(File image, File metadata) {
        this.image = image;
        this.metadata = metadata;
        this.lengthInBytes = image.length();
    }

    /**
     * Streams the whole source into the destination, creating or overwriting it. Both streams are
     * closed in finally, output first, even when writeAll throws.
     */
    private static void copy(File source, File destination) throws IOException {
        BufferedSource input = null;
        BufferedSink output = null;
        try {
            input = Okio.buffer(Okio.source(source));
            output = Okio.buffer(Okio.sink(destination));
            output.writeAll(input);
            output.flush();
        } finally {
            Utils.closeSilently(output);
            Utils.closeSilently(input);
        }
    }

    public File copyImageTo(File directory) throws IOException {
        return copyImageTo(directory, image().getName());
    }

    public File copyMetadataTo(File directory) throws IOException {
        return copyMetadataTo(directory, metadata().getName());
    }

    /**
     * The image is copied before the metadata. If the metadata copy throws, the image copy stays
     * in the directory and no Media is returned.
     */
    public Media copyTo(File directory) throws IOException {
        final File image = copyImageTo(directory);
        final File meta = copyMetadataTo(directory);
        return new Media(image, meta);
    }

    public boolean delete() {
        // && short-circuits: when the image delete returns false, the metadata file is not
        // attempted.
        return deleteImage() && deleteMetadata();
    }

    public boolean deleteImage() {
        return image.delete();
    }

    public boolean deleteMetadata() {
        return metadata.delete();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Media media = (Media) o;

        // Equality and hashCode use only the two file paths, not lengthInBytes. Two objects over
        // the same files are therefore equal even if their sizes were read at different times.
        return image.equals(media.image) && metadata.equals(media.metadata);
    }

    @Override
    public int hashCode() {
        int result = image.hashCode();
        result = 31 * result + metadata.hashCode();
        return result;
    }

    public File image() {
        return image;
    }

    public long lengthInBytes() {
        return lengthInBytes;
    }

    public File metadata() {
        return metadata;
    }

    public File moveImageTo(File directory) throws IOException {
        return moveImageTo(directory, image().getName());
    }

    public File moveMetadataTo(File directory) throws IOException {
        return moveMetadataTo(directory, metadata().getName());
    }

    public Media moveTo(File directory) throws IOException {
        final File image = moveImageTo(directory);
        final File meta = moveMetadataTo(directory);
        return new Media(image, meta);
    }

    /**
     * Unlike moveTo, this renames in place without copying. Both renames are always attempted, and
     * true means both succeeded.
     */
    public boolean renameTo(File directory) {
        final boolean image = this.image.renameTo(new File(directory, this.image.getName()));
        final boolean meta = metadata.renameTo(new File(directory, metadata.getName()));
        return image && meta;
    }

    @Override
    public String toString() {
        return "Media{" +
                "image=" + image +
                ", metadata=" + metadata +
                ", lengthInBytes=" + com.lanmezo.universal.util.Utils.bytes2size(lengthInBytes) +
                '}';
    }

    public File copyImageTo(File directory, String filename) throws IOException {
        // The result of mkdirs is ignored, so a directory that cannot be created surfaces as an
        // IOException when copy opens the destination.
        directory.mkdirs();
        final File source = image();
        final File destination = new File(directory, filename);
        copy(source, destination);
        return destination;
    }

    public File copyMetadataTo(File directory, String filename) throws IOException {
        directory.mkdirs();
        final File source = metadata();
        final File destination = new File(directory, filename);
        copy(source, destination);
        return destination;
    }

    public File moveImageTo(File directory, String filename) throws IOException {
        final File destination = copyImageTo(directory, filename);
        final File source = image();
        source.delete();
        return destination;
    }

    public File moveMetadataTo(File directory, String filename) throws IOException {
        final File destination = copyMetadataTo(directory, filename);
        final File source = metadata();
        source.delete();
        return destination;
    }
}
