package com.telsanor.shell.core;

public class AdRequest {
    public AdConfig config;
}
