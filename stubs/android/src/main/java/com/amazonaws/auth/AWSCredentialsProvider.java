// Plain stand-in for the AWS Mobile SDK's AWSCredentialsProvider (com.amazonaws.auth), written from
// the app's callers. The sign-in service is not rebuilt: nothing is fetched.
package com.amazonaws.auth;

/**
 * Something that would hand out AWS credentials; the app only passes it to AWSIotClient.
 */
public interface AWSCredentialsProvider {
}
