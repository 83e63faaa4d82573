/*
 * Reads file metadata from JSON: names, MIME type, size, creation time, URLs, dimensions and
 * orientation of the file and its thumbnail, and a nested user. populate checks "_t" against 1210
 * and then copies each key. The user is built as a nested User through its own constructor.
 * Integer fields follow two rules: id and size fall back to 0, while width, height and the
 * thumbnail dimensions become null when missing or null.
 */
package com.lanmenia.backend_api.generated.g.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import org.json.JSONObject;

public class File extends ApiStruct {
    public boolean noCheck = false;
    /**
     * Kept as the string sent, with no date parsing here.
     */
    public String created_at;

    public String file_name;

    public Integer height;

    public Integer id;

    public String mime;

    public String name;

    public String orientation;

    public Integer size;

    public String thumb_base64;

    public Integer thumb_height;

    public String thumb_orientation;

    public String thumb_url;

    public Integer thumb_width;

    public String url;

    public User user;

    public Integer width;


    public File(JSONObject data) throws Exception {
        super();
        this._T = 1210;
        this._CL = "G__File";
        populate(data);
    }

    public void populate(JSONObject data) throws Exception {
        if (data == null)
            return;
        if (!noCheck)
            if (data.has("_t") && data.optInt("_t") != this._T)
                throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");

        if (data.has("created_at") && !data.isNull("created_at"))
            this.created_at = data.optString("created_at", null);
        if (data.has("file_name") && !data.isNull("file_name"))
            this.file_name = data.optString("file_name", null);
        // A missing or JSON-null height gives null, and a present non-numeric one gives 0. The
        // same holds for width and the thumbnail dimensions.
        this.height = data.isNull("height") ? null : data.optInt("height");
        // id and size use plain optInt, so absent keys read as 0 and cannot be told apart from a
        // real 0.
        this.id = data.optInt("id");
        if (data.has("mime") && !data.isNull("mime"))
            this.mime = data.optString("mime", null);
        if (data.has("name") && !data.isNull("name"))
            this.name = data.optString("name", null);
        if (data.has("orientation") && !data.isNull("orientation"))
            this.orientation = data.optString("orientation", null);
        this.size = data.optInt("size");
        // Copied as a string, without any decoding.
        if (data.has("thumb_base64") && !data.isNull("thumb_base64"))
            this.thumb_base64 = data.optString("thumb_base64", null);
        this.thumb_height = data.isNull("thumb_height") ? null : data.optInt("thumb_height");
        if (data.has("thumb_orientation") && !data.isNull("thumb_orientation"))
            this.thumb_orientation = data.optString("thumb_orientation", null);
        if (data.has("thumb_url") && !data.isNull("thumb_url"))
            this.thumb_url = data.optString("thumb_url", null);
        this.thumb_width = data.isNull("thumb_width") ? null : data.optInt("thumb_width");
        if (data.has("url") && !data.isNull("url"))
            this.url = data.optString("url", null);
        // Built only when the key holds a non-null value. Any exception from User's constructor
        // propagates out of this populate, leaving fields read so far already set.
        if (data.has("user") && !data.isNull("user"))
            this.user = new User(data.optJSONObject("user"));
        this.width = data.isNull("width") ? null : data.optInt("width");
    }

}
