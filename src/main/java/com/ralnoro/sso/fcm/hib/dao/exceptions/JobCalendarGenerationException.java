package com.ralnoro.sso.fcm.hib.dao.exceptions;

import org.springframework.dao.DataAccessException;

/**
 * This class is a wrapper for any exceptions which occur while attempting to generate a
 *  {@link com.ralnoro.sso.fcm.beans.hib.JobCalendar JobCalendar}.
 *  It allows the exception to be handled through the normal Spring exception handling
 *  pathway.
 */
public class JobCalendarGenerationException extends DataAccessException
{

  private static final long serialVersionUID = 1937042395143727766L;

  /**
   * Extending DataAccessException makes this unchecked, so it travels through Spring's data-access
   * handling like any other DAO failure.
   */
  public JobCalendarGenerationException(String mesg)
  {
    super(mesg);
  }

}
