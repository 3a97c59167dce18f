package com.renbera.general.home;

/**
 * Posted on EventBus to ask the launch activity to open the home screen.
 */
public class ShowHomeScreenEvent {
}
