/*
 * Declares a class with no fields, methods or explicit constructors.
 */
package com.quavotix.appupate.wbstatus.statusSaver.services;

public class UpdateCheckService{
}
