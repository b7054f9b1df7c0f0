/*
 * The registered agent (host) of this device: its REST token and the settings of its account.
 * Guests have none.
 */
package com.lanmezo.universal.agent;

import com.lanmezo.universal.api.Environment;

import java.util.Collections;
import java.util.List;

/**
 * Every field is final and set once in the constructor, so an instance never changes after it is
 * built.
 */
public class Agent {
  private final String login;
  private final String name;
  private final String token;
  private final String appId;
  private final String hap;
  private final Environment environment;
  private final boolean recording;
  private final boolean chatTranscript;
  /**
   * Copied as given, with no check or conversion of its range or unit.
   */
  private final int deadPartyTimeout;
  private final String annotationsUrl;
  /**
   * Never null after construction, since the constructor swaps a null argument for an empty list.
   */
  private final List<ProviderCustomization> providerCustomizations;

  /**
   * Several String parameters sit side by side, so swapping two of them still compiles; keep the
   * argument order matched to the field order.
   */
  public Agent(String login, String name, String token, String appId, String hap, Environment environment, boolean recording,
               boolean chatTranscript, int deadPartyTimeout, String annotationsUrl, List<ProviderCustomization> providerCustomizations) {
    this.login = login;
    this.name = name;
    this.token = token;
    this.appId = appId;
    this.hap = hap;
    this.environment = environment;
    this.recording = recording;
    this.chatTranscript = chatTranscript;
    this.deadPartyTimeout = deadPartyTimeout;
    this.annotationsUrl = annotationsUrl;
    // A non-null list is kept as passed, not copied. The null fallback is Collections.emptyList,
    // which rejects any change.
    this.providerCustomizations = providerCustomizations != null ? providerCustomizations : Collections.<ProviderCustomization>emptyList();
  }

  public String login() { return login; }
  public String name() { return name; }
  public String token() { return token; }
  public String appId() { return appId; }
  public String hap() { return hap; }
  public Environment environment() { return environment; }
  public boolean recording() { return recording; }
  public boolean chatTranscript() { return chatTranscript; }
  public int deadPartyTimeout() { return deadPartyTimeout; }
  public String annotationsUrl() { return annotationsUrl; }
  /**
   * Returns the stored list itself, so callers share it with whoever passed it in.
   */
  public List<ProviderCustomization> providerCustomizations() { return providerCustomizations; }
}
