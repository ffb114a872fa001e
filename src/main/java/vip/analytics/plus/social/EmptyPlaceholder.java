/*
 * Declares an empty package-private class with no fields or methods.
 */
package vip.analytics.plus.social;

class EmptyPlaceholder {

}
