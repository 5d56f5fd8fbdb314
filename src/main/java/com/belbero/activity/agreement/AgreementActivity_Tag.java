/*
 * Intent extra keys that AgreementActivity reads for the page title and the page URL.
 */
package com.belbero.activity.agreement;

public class AgreementActivity_Tag {
    public static final String Title = "Title";
    public static final String Url = "Url";
}
