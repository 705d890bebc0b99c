-- Stand-in for the other projects' user tables (TMS, NRS, SDPR and PKG_DB_DEV), empty, on the H2 database stand-in.
-- With IGNORE_CATALOGS the three MST_USER look-ups meet DBO.MST_USER; [dbo].[mst_user_info] is case-sensitive.
CREATE SCHEMA dbo;
CREATE TABLE dbo.MST_USER (USER_ID VARCHAR(50));
CREATE SCHEMA "dbo";
CREATE TABLE "dbo"."mst_user_info" (user_id VARCHAR(50));
