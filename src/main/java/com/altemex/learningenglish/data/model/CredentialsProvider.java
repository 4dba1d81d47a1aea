/*
 * Gson models for the nested JSON path CredentialsProvider, then CognitoIdentity, then Default,
 * which ends in two strings, CredentialId and KeyId. Each level only holds the next, so reading a
 * key means walking the getters and null-checking at each step.
 */
package com.altemex.learningenglish.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CredentialsProvider {
    @Expose
    @SerializedName(value = "CognitoIdentity")
    private CognitoIdentity cognitoIdentity;

    public CognitoIdentity getCognitoIdentity() {
        return cognitoIdentity;
    }

    public void setCognitoIdentity(CognitoIdentity cognitoIdentity) {
        this.cognitoIdentity = cognitoIdentity;
    }

    /**
     * Default and CognitoIdentity are inner classes, not static ones, so creating one in code
     * needs an enclosing instance, as in outer.new Default().
     */
    public class Default {

        @Expose
        @SerializedName(value = "CredentialId")
        private String credentialId;

        @Expose
        @SerializedName(value = "KeyId")
        private String keyId;

        public String getCredentialId() {
            return credentialId;
        }

        public void setCredentialId(String credentialId) {
            this.credentialId = credentialId;
        }

        public String getKeyId() {
            return keyId;
        }

        public void setKeyId(String keyId) {
            this.keyId = keyId;
        }
    }

    public class CognitoIdentity {

        @Expose
        @SerializedName(value = "Default")
        private Default def;

        public Default getDefault() {
            return def;
        }

        public void setDefault(Default def) {
            this.def = def;
        }
    }
}
