/*
 * Declares a class with no fields or methods, so an instance carries no data.
 */
package com.talletor.common.model;

public class EmptyResponse {
}
