/*
 * Declares a public class with no fields or methods.
 */
package pw.talsavex.plugin.command;

public class CommandManager
{
}
