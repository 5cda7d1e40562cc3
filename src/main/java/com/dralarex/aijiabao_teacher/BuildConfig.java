package com.dralarex.aijiabao_teacher;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
