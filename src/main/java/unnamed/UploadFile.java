package unnamed;

/**
 * A file sent in a multipart upload: its file name, bytes, the form field it goes in and its
 * content type.
 */
public class UploadFile {

    public String fileName;
    public byte[] data;
    public String fieldName;
    public String contentType;

    /**
     * Values are kept as passed; the byte array is the caller's, not a copy.
     */
    public UploadFile(String fileName, byte[] data, String fieldName, String contentType) {
        this.fileName = fileName;
        this.data = data;
        this.fieldName = fieldName;
        this.contentType = contentType;
    }
}
