package com.dralarex.aijiabao_teacher.model;

/**
 * 出行策略
 */
public class Strategy {
}
