/*
 * Parses a login reply into the isTwofaRequired flag, a key string and an optional User. The type
 * tag is checked before any field is read, so a reply carrying a different "_t" fails at
 * construction.
 */
package com.lanmenia.backend_api.generated.users.struct;

import com.lanmenia.backend_api.generated.ApiStruct;
import com.lanmenia.backend_api.generated.g.struct.User;

import org.json.JSONObject;

public class LoginRe extends ApiStruct {
    
    public Boolean isTwofaRequired;
    public User user;
    public String key;
    public boolean noCheck = false;
    
    public LoginRe(JSONObject json) {
        super();
        _T = 1234;
        _CL = "Users__LoginRe";
        fromJson(json);
    }

    public void fromJson(JSONObject json) {
        try {
            if (json == null) {
                return;
            }

            if (!noCheck) {
                if (json.has("_t")) {
                    if (json.optInt("_t") != _T) {
                        throw new Exception("Undefined type " + _T + "; Check your API SDK version!!!");
                    }
                }
            }

            // Cleared before reading, so an absent key yields null, which is distinct from an
            // explicit false.
            this.isTwofaRequired = null;
            if (!json.isNull("isTwofaRequired")) {
                this.isTwofaRequired = json.optBoolean("isTwofaRequired");
            }
            
            if ((json.has("key")) && (!json.isNull("key"))) {
                this.key = json.optString("key", null);
            }
            
            // The nested object goes to the User constructor. A non-object value makes
            // optJSONObject pass null there instead.
            if ((json.has("user")) && (!json.isNull("user"))) {
                this.user = new User(json.optJSONObject("user"));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
