/*
 * Empty package-private class declaring no fields, constructors or methods of its own.
 */
package vip.analytics.plus.social;

class Placeholder {
}
