package app.label;

/**
Interface for objects providing access to Style objects
**/

public interface StyleProvider {
	/**
		Returns the associated Style object.
	**/
	Style getStyle();
}
