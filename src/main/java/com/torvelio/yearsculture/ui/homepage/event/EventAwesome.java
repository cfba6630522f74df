/*
 * An empty class with no fields or methods, so any use of it can carry only its type.
 */
package com.torvelio.yearsculture.ui.homepage.event;

public class EventAwesome {

}
