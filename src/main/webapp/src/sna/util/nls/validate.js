define({
	notsupported_browser_not_supported: "{0} is not a supported browser."
});
