package com.talletor.member.models;

/**
 * Data of a password reset answer; the screen reads only the envelope's Success and Message.
 */
public class ResetUserPasswordResponse {
}
