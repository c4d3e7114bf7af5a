-- Table metadata of the alert screens for the analytic context Cards (read by tableMetadataDAOImpl):
-- display names, justification, currency format and colour models of the search (MEASURES), the
-- sub-alerts (RELATED_ALERTS) and the alert transactions (TRANSACTIONS). Keys under 50: Hibernate's
-- sequence hi/lo ids start at 50.
INSERT INTO SNA_TABLE_METADATA (TABLE_METADATA_SK, SEGMENT_ID, ANALYTIC_CONTEXT_NM, TABLE_NM) VALUES
  (1, 'Default', 'Cards', 'MEASURES'), (2, 'Default', 'Cards', 'RELATED_ALERTS'), (3, 'Default', 'Cards', 'TRANSACTIONS')
  ON CONFLICT DO NOTHING;
INSERT INTO SNA_TABLE_DISPLAY (TABLE_DISPLAY_SK, TABLE_DISPLAY_NM, LOCALE_DESC, TABLE_METADATA_SK) VALUES
  (1, 'Customers', 'en', 1), (2, 'Related alerts', 'en', 2), (3, 'Transactions', 'en', 3)
  ON CONFLICT DO NOTHING;
INSERT INTO SNA_COLUMN_METADATA (COLUMN_METADATA_SK, COLUMN_NM, DATATYPE_NM, TABLE_METADATA_SK) VALUES
  (1, 'tenure_years', 'number', 1), (2, 'balance', 'currency', 2), (3, 'amount', 'currency', 3)
  ON CONFLICT DO NOTHING;
INSERT INTO SNA_COLUMN_DISPLAY (COLUMN_DISPLAY_SK, COLUMN_DISPLAY_NM, JUSTIFICATION_SPEC, HEADER_JUSTIFICATION_SPEC, FORMATSPEC_DESC, LOCALE_DESC, COLUMN_METADATA_SK) VALUES
  (1, 'Tenure (years)', 'right', 'right', NULL, 'en', 1), (2, 'Balance', 'right', 'right', 'EUR', 'en', 2), (3, 'Amount', 'right', 'right', 'EUR', 'en', 3)
  ON CONFLICT DO NOTHING;
INSERT INTO SNA_COLORMODEL (COLOR_MODEL_SK, START_RANGE_NM, END_RANGE_NM, STYLE_TYPE, FORMAT_TYPE, SEXCL_FLG, EEXCL_FLG, COLUMN_METADATA_SK) VALUES
  (1, '0', '2', 'backgroundColor:orange', 'N', 'N', 'Y', 1), (2, '2000', '1000000', 'backgroundColor:orange', 'N', 'N', 'N', 2),
  (3, '1000', '1000000', 'backgroundColor:red', 'N', 'N', 'N', 3)
  ON CONFLICT DO NOTHING;
