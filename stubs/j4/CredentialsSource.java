// Stand-in for the SDK's credentials source under another package: credentials.CredentialsSource.
package j4;

public interface CredentialsSource extends credentials.CredentialsSource {}
