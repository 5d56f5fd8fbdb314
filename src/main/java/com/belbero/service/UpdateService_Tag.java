/*
 * Holds one public, non-final static string, UpdateData, set to "Data".
 */
package com.belbero.service;

public class UpdateService_Tag {
    public static String UpdateData = "Data";
}
