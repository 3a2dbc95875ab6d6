package com.app.core.controller;

/**
 * The play queue a notification controller is made for. It declares no calls of its own.
 */
public interface QueueProvider {
}
