package ca.lanredex.flight;

/**
 * The key manager that FrameworkGlobals holds a place for; the keys are
 * handled by the application's key mapping.
 */
public class FlKeyManager
{
}
